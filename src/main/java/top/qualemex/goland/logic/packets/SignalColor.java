/*
 * Three signal colours, yellow, green and red, in that ordinal order.
 */
package top.qualemex.goland.logic.packets;

public enum SignalColor {
    YELLOW,
    GREEN,
    RED
}
