/*
 * Empty abstract base with no members; subclasses add their own fields.
 */
package top.qualemex.goland.logic.packets;

public abstract class BasePacketData {
}
