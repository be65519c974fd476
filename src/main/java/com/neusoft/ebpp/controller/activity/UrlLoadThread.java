/*
 * Thread that runs the web activity's sendHeadRequest for one URL off the caller's thread. It
 * reaches the activity through the given web client.
 */
package com.neusoft.ebpp.controller.activity;

/**
 * 网页请求添加头信息的线程，负责异步添加头。
 *
 */
class UrlLoadThread extends Thread{

	final WebViewCallbackClient client;
	private final String url;
	
	/**
	 * 构造函数。接收被添加地址。
	 * 
	 * @param url 待添加头信息的Url地址。
	 */
	UrlLoadThread(WebViewCallbackClient client, String url){
		this.client = client;
		this.url = url;
	}
	
	/**
	 * 异步添加头。
	 */
	@Override
	public void run() {
		client.activity.sendHeadRequest(url);
	}
}
