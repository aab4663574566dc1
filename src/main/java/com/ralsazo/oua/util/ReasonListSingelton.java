package com.ralsazo.oua.util;

import com.ralsazo.oua.models.bpddevelopmentmodel.FeedbackReasonModel;

import java.util.List;

/**
 * Process-wide holder for feedback reasons; null until setReasonList is called.
 */
public class ReasonListSingelton {
    private static ReasonListSingelton single_instance = null;
    public List<FeedbackReasonModel> reasonList;


    public List<FeedbackReasonModel> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<FeedbackReasonModel> reasonList) {
        this.reasonList = reasonList;
    }



    /**
     * Synchronized lazy creation keeps one shared instance.
     */
    public static synchronized ReasonListSingelton getInstance()
    {
        if (single_instance == null)
            single_instance = new ReasonListSingelton();

        return single_instance;
    }

}
