package com.ralsazo.oua.util;

import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;

import java.util.List;

/**
 * Process-wide holder for the summary list; null until setSummaryList is called.
 */
public class SummaryListSingelton {
    private static SummaryListSingelton single_instance = null;
    public List<ViewCartSubCategoryAdapterDataModel> summaryList;


    public List<ViewCartSubCategoryAdapterDataModel> getSummaryList() {
        return summaryList;
    }

    public void setSummaryList(List<ViewCartSubCategoryAdapterDataModel> summaryList) {
        this.summaryList = summaryList;
    }
    /**
     * Synchronized so only one instance is ever created concurrently.
     */
    public static synchronized SummaryListSingelton getInstance()
    {
        if (single_instance == null)
            single_instance = new SummaryListSingelton();

        return single_instance;
    }
}
