/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garnera.ddt.bean;

public class ConfigurationBaseImageBean {
}
