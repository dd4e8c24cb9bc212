/*
 * Exposes the string "action_result" as the constant RESULT for callers to share.
 */
package cn.valrarix.lib.model;

public interface Action {

    String RESULT = "action_result";

}
