/*
 * Presenter base that holds its view and a model built by the subclass.
 */
package com.cydara.jykgpt.base.mvp;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    protected V listener;
    protected M model;

    public BasePresenter(V listener) {
        this.listener = listener;
        // Runs inside the constructor, before any subclass field initializers have run.
        this.model = createModel();
    }

    public abstract M createModel();
}
