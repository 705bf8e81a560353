package com.tr.norrilor;

/**
 * Entry point with an empty body; tests run through TestNG, not through this method.
 */
public class MainClass {

	public static void main(String[] args) {
	}

}
