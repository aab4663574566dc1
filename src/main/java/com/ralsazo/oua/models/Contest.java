/*
 * Describes one contest or survey entry by title, description, type, link URL and winner image
 * URL, all Strings. The only constructor takes all five values, so there is no no-argument
 * constructor and every instance starts with each field assigned. Setters can replace any field
 * afterwards without checks.
 */
package com.ralsazo.oua.models;

public class Contest {
    private String contestSurveyTitle;
    private String contestSurveyDescription;
    /**
     * A free-form String; no set of allowed values is enforced here.
     */
    private String type;
    private String contestSurveyUrl;
    private  String  winnerImageUrl;

    /**
     * Arguments are stored in the order given, with no null checks. Because all five are Strings,
     * swapping two arguments still compiles but fills the wrong fields, so keep call sites in this
     * exact order.
     */
    public Contest(String contestSurveyTitle, String contestSurveyDescription, String type, String contestSurveyUrl, String winnerImageUrl) {
        this.contestSurveyTitle = contestSurveyTitle;
        this.contestSurveyDescription = contestSurveyDescription;
        this.type = type;
        this.contestSurveyUrl = contestSurveyUrl;
        this.winnerImageUrl = winnerImageUrl;
    }

    public String getWinnerImageUrl() {
        return winnerImageUrl;
    }

    public void setWinnerImageUrl(String winnerImageUrl) {
        this.winnerImageUrl = winnerImageUrl;
    }

    public String getContestSurveyTitle() {
        return contestSurveyTitle;
    }

    public void setContestSurveyTitle(String contestSurveyTitle) {
        this.contestSurveyTitle = contestSurveyTitle;
    }

    public String getContestSurveyDescription() {
        return contestSurveyDescription;
    }

    public void setContestSurveyDescription(String contestSurveyDescription) {
        this.contestSurveyDescription = contestSurveyDescription;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContestSurveyUrl() {
        return contestSurveyUrl;
    }

    public void setContestSurveyUrl(String contestSurveyUrl) {
        this.contestSurveyUrl = contestSurveyUrl;
    }

    @Override
    public String toString() {
        // winnerImageUrl is left out of this text, so two contests that differ only in winner
        // image print identically.
        return "Contest{" +
                "contestSurveyTitle='" + contestSurveyTitle + '\'' +
                ", contestSurveyDescription='" + contestSurveyDescription + '\'' +
                ", type='" + type + '\'' +
                ", contestSurveyUrl='" + contestSurveyUrl + '\'' +
                '}';
    }
}
