/*
 * Carries one notification's data: identifiers, addressee, header and body text, audit dates and
 * users, read state, order references, display fields such as title, page and image links, four
 * response values and three boolean markers. Objects start empty through the no-argument
 * constructor and are filled field by field with setters. Any value never set keeps its Java
 * default: null for Strings, 0 for int and false for boolean. No method validates, formats or
 * derives anything, and each getter returns what its setter last stored.
 */
package com.ralsazo.oua.models;

public class NotificationModel {

	/**
	 * The public no-argument constructor leaves every field at its default, so the object can be
	 * created first and filled in afterwards.
	 */
	public NotificationModel() {
	}

	private String responseMessage;
	/**
	 * Primitive int, so an id that was never assigned reads as 0 rather than null; callers cannot
	 * tell a missing id from a real id of 0.
	 */
	private int notificationId;
	private String userId;
	private String userEmail;
	private String notificationMessageHeader;
	private String notificationMessage;
	private String eventType;
	/**
	 * flag is an int that defaults to 0; this class gives no meaning to any particular value.
	 */
	private int flag;
	private String targetUrl;
	/**
	 * Creation and update timestamps are plain Strings with no parsing or format check, so
	 * whatever text was set is returned unchanged.
	 */
	private String createdDate;
	private String updatedDate;
	private String createdByUser;
	private String createdByService;
	private String updatedByUser;
	private String updatedByService;
	private String readStatus;
	private String eventData;
	private String orderIdSap;
	private String diNo;
	private String notificationType;
	/**
	 * The three booleans event, responseRequired and critical are primitives that default to
	 * false, so an unset value looks the same as an explicit false.
	 */
	private boolean event;
	private String title;
	private String msgDesc;
	private String pageUrl;
	private String imgUrl;
	private String urlType;
	/**
	 * Four separate response slots, each nullable on its own. Nothing here requires them to be
	 * filled in order, or any of them to be set when responseRequired is true.
	 */
	private String respOne;
	private String respTwo;
	private String respThree;
	private String respFour;
	private String type;
	private boolean responseRequired;
	private boolean critical;

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setNotificationMessageHeader(String notificationMessageHeader) {
		this.notificationMessageHeader = notificationMessageHeader;
	}

	public String getNotificationMessageHeader() {
		return notificationMessageHeader;
	}

	public void setNotificationMessage(String notificationMessage) {
		this.notificationMessage = notificationMessage;
	}

	public String getNotificationMessage() {
		return notificationMessage;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getEventType() {
		return eventType;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setCreatedByUser(String createdByUser) {
		this.createdByUser = createdByUser;
	}

	public String getCreatedByUser() {
		return createdByUser;
	}

	public void setCreatedByService(String createdByService) {
		this.createdByService = createdByService;
	}

	public String getCreatedByService() {
		return createdByService;
	}

	public void setUpdatedByUser(String updatedByUser) {
		this.updatedByUser = updatedByUser;
	}

	public String getUpdatedByUser() {
		return updatedByUser;
	}

	public void setUpdatedByService(String updatedByService) {
		this.updatedByService = updatedByService;
	}

	public String getUpdatedByService() {
		return updatedByService;
	}

	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}

	public String getReadStatus() {
		return readStatus;
	}

	public void setEventData(String eventData) {
		this.eventData = eventData;
	}

	public String getEventData() {
		return eventData;
	}

	public void setOrderIdSap(String orderIdSap) {
		this.orderIdSap = orderIdSap;
	}

	public String getOrderIdSap() {
		return orderIdSap;
	}

	public void setDiNo(String diNo) {
		this.diNo = diNo;
	}

	public String getDiNo() {
		return diNo;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setEvent(boolean event) {
		this.event = event;
	}

	/**
	 * The boolean accessors use the get prefix, so callers use getEvent, getResponseRequired and
	 * getCritical; there are no isEvent-style methods.
	 */
	public boolean getEvent() {
		return event;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setMsgDesc(String msgDesc) {
		this.msgDesc = msgDesc;
	}

	public String getMsgDesc() {
		return msgDesc;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setUrlType(String urlType) {
		this.urlType = urlType;
	}

	public String getUrlType() {
		return urlType;
	}

	public void setRespOne(String respOne) {
		this.respOne = respOne;
	}

	public String getRespOne() {
		return respOne;
	}

	public void setRespTwo(String respTwo) {
		this.respTwo = respTwo;
	}

	public String getRespTwo() {
		return respTwo;
	}

	public void setRespThree(String respThree) {
		this.respThree = respThree;
	}

	public String getRespThree() {
		return respThree;
	}

	public void setRespFour(String respFour) {
		this.respFour = respFour;
	}

	public String getRespFour() {
		return respFour;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setResponseRequired(boolean responseRequired) {
		this.responseRequired = responseRequired;
	}

	public boolean getResponseRequired() {
		return responseRequired;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	public boolean getCritical() {
		return critical;
	}
}
