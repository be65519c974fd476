/*
 * A model type with no fields or behaviour, only a public no-argument constructor.
 */
package com.neusoft.ebpp.model.data;

public class EmptyModel {

	// Empty constructor
	public EmptyModel() {
	}
}
