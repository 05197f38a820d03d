/*
 * Holds a password string and an invalid_time string exactly as parsed, and this class neither
 * checks nor converts the time.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class LockPassword implements Serializable {
	private String invalid_time;
	private String password;

	public String getInvalid_time() {
		return invalid_time;
	}

	public void setInvalid_time(String invalid_time) {
		this.invalid_time = invalid_time;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
