/*
 * Holds one page of inventory adjustment list results as plain fields with getters and setters and
 * no logic of its own. The outer object carries paging numbers (total, pageNo, size), a totalColum
 * string, the row list in data, and two nested search holders, SearchMapBean and SearchBean, which
 * repeat many of the same filter names with different types. In the shown code IaAllPresenter
 * reads only getData from it, so the paging and search fields are available to callers but unused
 * there. Unset int fields read as 0 and unset references as null.
 */
package com.cydara.jykgpt.application.adjust.pojo;

import java.util.List;

public class InventoryAdjustmentBean {

    /**
     * Defaults to 0 when the source supplies no value; nothing here checks it against the length
     * of data.
     */
    private int total;
    private SearchMapBean searchMap;
    private SearchBean search;
    private int pageNo;
    private int size;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String totalColum;
    /**
     * May be null or empty; IaAllPresenter checks it with ListUtils.notEmpty and treats both cases
     * as no rows, clearing the list on refresh and stepping the page back on load-more.
     */
    private List<InventoryAdjustmentItemBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public SearchMapBean getSearchMap() {
        return searchMap;
    }

    public void setSearchMap(SearchMapBean searchMap) {
        this.searchMap = searchMap;
    }

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTotalColum() {
        return totalColum;
    }

    public void setTotalColum(String totalColum) {
        this.totalColum = totalColum;
    }

    public List<InventoryAdjustmentItemBean> getData() {
        return data;
    }

    public void setData(List<InventoryAdjustmentItemBean> data) {
        this.data = data;
    }

    /**
     * Filter and paging parameters in numeric form: isDelete, offset, limit, end and companyId are
     * ints, so an absent value becomes 0 rather than null, and a caller cannot tell a value that
     * was not sent from an explicit 0.
     */
    public static class SearchMapBean {

        private String adjustNumber;
        private int isDelete;
        /**
         * Start and end times are kept as raw strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String adjustStartTimeStr;
        private String adjustEndTimeStr;
        /**
         * offset, limit and end are stored independently; no code here keeps them consistent with
         * each other or with the outer pageNo and size.
         */
        private int offset;
        private String checkNumber;
        private String profiAndLoss;
        private int limit;
        private String status;
        private int end;
        private int companyId;

        public String getCheckNumber() {
            return checkNumber;
        }

        public void setCheckNumber(String checkNumber) {
            this.checkNumber = checkNumber;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getAdjustNumber() {
            return adjustNumber;
        }

        public void setAdjustNumber(String adjustNumber) {
            this.adjustNumber = adjustNumber;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getAdjustStartTimeStr() {
            return adjustStartTimeStr;
        }

        public void setAdjustStartTimeStr(String adjustStartTimeStr) {
            this.adjustStartTimeStr = adjustStartTimeStr;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getAdjustEndTimeStr() {
            return adjustEndTimeStr;
        }

        public void setAdjustEndTimeStr(String adjustEndTimeStr) {
            this.adjustEndTimeStr = adjustEndTimeStr;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getProfiAndLoss() {
            return profiAndLoss;
        }

        public void setProfiAndLoss(String profiAndLoss) {
            this.profiAndLoss = profiAndLoss;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Second search holder that uses Strings for id, storageId and quantityProfiAndLoss, while
     * InventoryAdjustmentItemBean holds storageId and quantityProfiAndLoss as ints, so copying
     * values between the two needs a conversion and a plan for null or non-numeric text.
     */
    public static class SearchBean {

        private String id;
        private String adjustNumber;
        private String checkNumber;
        private String adjustTime;
        private String storageId;
        private String profiAndLoss;
        private String quantityProfiAndLoss;
        private String status;
        private String remarks;
        /**
         * isDelete and companyId stay ints here as in SearchMapBean, so they default to 0 when
         * absent.
         */
        private int isDelete;
        private String adjustUserId;
        private int companyId;
        private String storageName;
        /**
         * Carries the same start and end time strings as SearchMapBean; the two copies are
         * separate fields and setting one does not update the other.
         */
        private String adjustStartTimeStr;
        private String adjustEndTimeStr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdjustNumber() {
            return adjustNumber;
        }

        public void setAdjustNumber(String adjustNumber) {
            this.adjustNumber = adjustNumber;
        }

        public String getCheckNumber() {
            return checkNumber;
        }

        public void setCheckNumber(String checkNumber) {
            this.checkNumber = checkNumber;
        }

        public String getAdjustTime() {
            return adjustTime;
        }

        public void setAdjustTime(String adjustTime) {
            this.adjustTime = adjustTime;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getProfiAndLoss() {
            return profiAndLoss;
        }

        public void setProfiAndLoss(String profiAndLoss) {
            this.profiAndLoss = profiAndLoss;
        }

        public String getQuantityProfiAndLoss() {
            return quantityProfiAndLoss;
        }

        public void setQuantityProfiAndLoss(String quantityProfiAndLoss) {
            this.quantityProfiAndLoss = quantityProfiAndLoss;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getAdjustUserId() {
            return adjustUserId;
        }

        public void setAdjustUserId(String adjustUserId) {
            this.adjustUserId = adjustUserId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getAdjustStartTimeStr() {
            return adjustStartTimeStr;
        }

        public void setAdjustStartTimeStr(String adjustStartTimeStr) {
            this.adjustStartTimeStr = adjustStartTimeStr;
        }

        public String getAdjustEndTimeStr() {
            return adjustEndTimeStr;
        }

        public void setAdjustEndTimeStr(String adjustEndTimeStr) {
            this.adjustEndTimeStr = adjustEndTimeStr;
        }
    }

}
