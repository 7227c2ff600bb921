/*
 * Connects the staff view to StaffModel. It requests the staff list and switches the view between
 * content, empty, error and no-network states according to the outcome.
 */
package com.cydara.jykgpt.application.storage_out.presenter;

import com.cydara.jykgpt.application.storage_out.model.StaffModel;
import com.cydara.jykgpt.application.storage_out.pojo.StaffBean;
import com.cydara.jykgpt.application.storage_out.view.StaffView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

import java.util.List;

public class StaffPresenter extends BasePresenter<StaffView, StaffModel> {
    public StaffPresenter(StaffView listener) {
        super(listener);
    }

    @Override
    public StaffModel createModel() {
        return new StaffModel();
    }

    public void getStaff() {
        model.getStaff(new OnServerListener<List<StaffBean>>() {
            @Override
            public void onSuccess(List<StaffBean> staffBeans) {
                // A null list and an empty list both end in showEmpty. Otherwise showContent runs
                // before showDetail hands over the list.
                if (staffBeans != null && staffBeans.size() > 0) {
                    listener.showContent();
                    listener.showDetail(staffBeans);
                }else {
                    listener.showEmpty();
                }
            }

            @Override
            public void onError(String result) {
                listener.showError(result);
            }

            @Override
            public void onFail(String message) {
                // A transport failure ignores its message and shows the no-network state, while
                // onError above passes the server's message through.
                listener.showNoNetwork();
            }
        });
    }

}
