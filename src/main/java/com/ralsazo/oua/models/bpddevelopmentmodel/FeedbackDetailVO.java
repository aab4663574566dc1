/*
 * Holds one feedback record for an order: reference, invoice, sapCode and bpdCode identifiers, a
 * rating, the chosen option with its id, a comment, and created and modified timestamps kept as
 * strings. Each field is bound by Gson to the key of the same name. Besides plain accessors,
 * toString renders every field in a fixed order.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackDetailVO {

	@SerializedName("feedbackId")
	@Expose
	private Integer feedbackId;

	public Integer getFeedbackId() {
		return feedbackId;
	}

	public void setFeedbackId(Integer feedbackId) {
		this.feedbackId = feedbackId;
	}

	public String getOrderRefNo() {
		return orderRefNo;
	}

	public void setOrderRefNo(String orderRefNo) {
		this.orderRefNo = orderRefNo;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getBpdCode() {
		return bpdCode;
	}

	public void setBpdCode(String bpdCode) {
		this.bpdCode = bpdCode;
	}

	@SerializedName("orderRefNo")
	@Expose
	private String orderRefNo;

	@SerializedName("invoiceNumber")
	@Expose
	private String invoiceNumber;

	@SerializedName("sapCode")
	@Expose
	private String sapCode;

	@SerializedName("bpdCode")
	@Expose
	private String bpdCode;


	@SerializedName("rating")
	@Expose
	private float rating;
	@SerializedName("feedBackOption")
	@Expose
	private String feedBackOption;
	@SerializedName("feedbackComment")
	@Expose
	private String feedbackComment;
	@SerializedName("feedbackOptionId")
	@Expose
	private Integer feedbackOptionId;
	@SerializedName("createdDate")
	@Expose
	private String createdDate;
	@SerializedName("modifiedDate")
	@Expose
	private String modifiedDate;


	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public String getFeedBackOption() {
		return feedBackOption;
	}

	public void setFeedBackOption(String feedBackOption) {
		this.feedBackOption = feedBackOption;
	}

	public String getFeedbackComment() {
		return feedbackComment;
	}

	public void setFeedbackComment(String feedbackComment) {
		this.feedbackComment = feedbackComment;
	}

	public Integer getFeedbackOptionId() {
		return feedbackOptionId;
	}

	public void setFeedbackOptionId(Integer feedbackOptionId) {
		this.feedbackOptionId = feedbackOptionId;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}


	@Override
	public String toString() {
		// Builds ClassName@hexHash[name=value,...] over all eleven fields, substituting <null> for
		// null references.
		StringBuilder builder = new StringBuilder();
		builder.append(FeedbackDetailVO.class.getName());
		builder.append('@');
		// Uses the identity hash rather than hashCode, so two records with equal fields still
		// print different prefixes.
		builder.append(Integer.toHexString(System.identityHashCode(this)));
		builder.append("[");
		builder.append("feedbackId");
		builder.append('=');
		builder.append(((this.feedbackId == null)?"<null>":this.feedbackId));
		builder.append(',');
		builder.append("orderRefNo");
		builder.append('=');
		builder.append(((this.orderRefNo == null)?"<null>":this.orderRefNo));
		builder.append(',');
		builder.append("invoiceNumber");
		builder.append('=');
		builder.append(((this.invoiceNumber == null)?"<null>":this.invoiceNumber));
		builder.append(',');
		builder.append("sapCode");
		builder.append('=');
		builder.append(((this.sapCode == null)?"<null>":this.sapCode));
		builder.append(',');
		builder.append("bpdCode");
		builder.append('=');
		builder.append(((this.bpdCode == null)?"<null>":this.bpdCode));
		builder.append(',');
		builder.append("rating");
		builder.append('=');
		// A float cannot be null, so 0.0F is printed as <null> instead. A rating of 4.5 prints
		// rating=4.5, but a stored zero prints rating=<null>.
		builder.append(((this.rating == 0.0F)?"<null>":this.rating));
		builder.append(',');
		builder.append("feedBackOption");
		builder.append('=');
		builder.append(((this.feedBackOption == null)?"<null>":this.feedBackOption));
		builder.append(',');
		builder.append("feedbackComment");
		builder.append('=');
		builder.append(((this.feedbackComment == null)?"<null>":this.feedbackComment));
		builder.append(',');
		builder.append("feedbackOptionId");
		builder.append('=');
		builder.append(((this.feedbackOptionId == null)?"<null>":this.feedbackOptionId));
		builder.append(',');
		builder.append("createdDate");
		builder.append('=');
		builder.append(((this.createdDate == null)?"<null>":this.createdDate));
		builder.append(',');
		builder.append("modifiedDate");
		builder.append('=');
		builder.append(((this.modifiedDate == null)?"<null>":this.modifiedDate));
		builder.append(',');
		// Every field above is followed by a comma, so the last character is a comma and is
		// overwritten with ']'. With feedbackId 7 and all else null, the text ends
		// ",modifiedDate=<null>]".
		if (builder.charAt((builder.length()- 1)) == ',') {
			builder.setCharAt((builder.length()- 1), ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

}
