/*
 * Empty model type for the prepare screen, declaring no fields or methods.
 */
package cn.gardavan.memore.ui.prepare.model;

public class Prepare {
}
