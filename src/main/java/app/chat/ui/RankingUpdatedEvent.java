package app.chat.ui;

/**
 * Posted by a RankingList when a TopPacket replaced its entries; OnlinePanel shows the list again
 * from the top.
 */
public class RankingUpdatedEvent {
}
