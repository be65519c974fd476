/*
 * Package-private contract for any type that offers a single load step, which takes no arguments
 * and returns nothing.
 */
package com.neusoft.ebpp.model.data;

interface Loadable {

	public void load();

}
