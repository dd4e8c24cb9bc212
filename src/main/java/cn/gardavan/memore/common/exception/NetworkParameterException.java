/*
 * Unchecked exception that carries only a message about a network parameter.
 */
package cn.gardavan.memore.common.exception;

public class NetworkParameterException extends RuntimeException {
    public NetworkParameterException(String s) {
        super(s);
    }
}
