/*
 * Serializable type with no instance state, only a fixed version number exposed through a static
 * getter.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class EmptyEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
