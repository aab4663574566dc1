/*
 * Describes one language in a language list reply, mapped by Gson from the key named in each
 * @SerializedName, plus an isChecked flag that callers toggle through setChecked.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class LanguageListItem{

	/**
	 * isActive is a String, not a boolean, so callers compare its text rather than test it
	 * directly.
	 */
	@SerializedName("isActive")
	private String isActive;

	@SerializedName("languageCode")
	private String languageCode;

	/**
	 * languageId and order are ints, so an absent key leaves them 0, which cannot be told apart
	 * from a real 0 sent by the reply.
	 */
	@SerializedName("languageId")
	private int languageId;

	@SerializedName("translatedLanguage")
	private String translatedLanguage;

	@SerializedName("languageName")
	private String languageName;

	@SerializedName("order")
	private int order;

	boolean isChecked;

	public void setLanguageId(int languageId){
		this.languageId = languageId;
	}

	public int getLanguageId(){
		return languageId;
	}

	public void setTranslatedLanguage(String translatedLanguage){
		this.translatedLanguage = translatedLanguage;
	}

	public String getTranslatedLanguage(){
		return translatedLanguage;
	}

	public void setLanguageCode(String languageCode){
		this.languageCode = languageCode;
	}

	public String getLanguageCode(){
		return languageCode;
	}

	public void setIsActive(String isActive){
		this.isActive = isActive;
	}

	public String getIsActive(){
		return isActive;
	}

	public void setLanguageName(String languageName){
		this.languageName = languageName;
	}

	public String getLanguageName(){
		return languageName;
	}

	public void setOrder(int order){
		this.order = order;
	}

	public int getOrder(){
		return order;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}
}
