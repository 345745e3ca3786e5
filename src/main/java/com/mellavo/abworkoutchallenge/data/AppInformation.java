/*
 * Holds an app's image resource id, display name and package name, fixed by the constructor, since
 * no setters exist.
 */
package com.mellavo.abworkoutchallenge.data;

public class AppInformation {
	private int imageId;
	private String appName;
	private String appPackageName;
	
	public AppInformation(int imageId, String appName, String appPackageName) {
		this.imageId = imageId;
		this.appName = appName;
		this.appPackageName = appPackageName;
	}

	public int getImageId() {
		return imageId;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppPackageName() {
		return appPackageName;
	}
}
