package com.lorvora.selfcare_lite.model;

/*
 * Rate-us reply: status, average rating and total.
 */
public class Contact {
	/**
	 * favorite starts false; nickname and avatarUrl stay null until set, so readers must allow
	 * null.
	 */
	private boolean favorite;
	private String nickname;
	private String avatarUrl;

	public boolean isFavorite() {
		return this.favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getNickname() {
		return this.nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarUrl() {
		return this.avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
}
