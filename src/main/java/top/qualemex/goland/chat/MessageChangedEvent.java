/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package top.qualemex.goland.chat;

public class MessageChangedEvent {

}
