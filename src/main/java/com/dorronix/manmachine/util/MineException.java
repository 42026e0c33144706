/*
 * Unchecked exception that carries only a message and no cause.
 */
package com.dorronix.manmachine.util;

public class MineException extends RuntimeException {
    public MineException(String message) {
        super(message);
    }
}
