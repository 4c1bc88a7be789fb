/*
 * Pairs a string key with an untyped payload. Receivers must cast object to whatever type their
 * key implies, and nothing here checks that match.
 */
package com.garnera.ddt.bean;

public class EventBusBean {

	/** 事件的key */
	private String eventKey;

	/**
	 * 入参对象
	 */
	private Object object;

	public String getEventKey() {
		return eventKey;
	}

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

}
