/*
 * Two string fields with plain getters and setters, nested as ApartmentInfoRoom's zuke; either
 * stays null when its key is absent.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfoZuKe implements Serializable {
	private String job;
	private String gender;

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
}
