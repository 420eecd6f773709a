/*
 * Represents one chat message exchanged with a peer: its id, the peer's id, the text, whether it
 * was sent by this side, a millisecond timestamp and a delivery state. The outgoing field mirrors
 * fromSelf for readers that use that name. Equality and hashing use the six constructor values
 * only, since outgoing always equals fromSelf.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {
   public final String id;
   public final String peerId;
   public final String text;
   public final boolean fromSelf;
   public final long timestampMs;
   public final DeliveryState deliveryStatus;
   // The peer sheet reads fromSelf as outgoing.
   public final boolean outgoing;

   public ChatMessage(String id, String peerId, String text, boolean fromSelf, long timestampMs, DeliveryState deliveryStatus) {
      this.id = id;
      this.peerId = peerId;
      this.text = text;
      this.fromSelf = fromSelf;
      this.timestampMs = timestampMs;
      this.deliveryStatus = deliveryStatus;
      this.outgoing = fromSelf;
   }

   public final String getText() {
      return this.text;
   }

   public final String text() {
      return this.text;
   }

   /**
    * id and peerId are compared with the null-tolerant Intrinsics.areEqual. text calls equals on
    * this message's value, so a null text here throws NullPointerException.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatMessage)) {
         return false;
      } else {
         ChatMessage message = (ChatMessage)other;
         if (!Intrinsics.areEqual(this.id, message.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.peerId, message.peerId)) {
            return false;
         } else if (!this.text.equals(message.text)) {
            return false;
         } else if (this.fromSelf != message.fromSelf) {
            return false;
         } else if (this.timestampMs != message.timestampMs) {
            return false;
         } else {
            return this.deliveryStatus == message.deliveryStatus;
         }
      }
   }

   /**
    * Calls hashCode directly on id and deliveryStatus, so neither may be null. peerId, text,
    * fromSelf and timestampMs are folded in between with factor 31, in the same order equals uses.
    */
   @Override
   public final int hashCode() {
      int hash = Outlined.addBooleanHash(Outlined.addStringHash(Outlined.addStringHash(this.id.hashCode() * 31, 31, this.peerId), 31, this.text), 31, this.fromSelf);
      hash = Outlined.addLongHash(this.timestampMs, hash, 31);
      return this.deliveryStatus.hashCode() + hash;
   }

   /**
    * Includes the full message text and the peer id.
    */
   @Override
   public final String toString() {
      return "ChatMessage(id=" + this.id + ", peerId=" + this.peerId + ", text=" + this.text + ", fromSelf=" + this.fromSelf + ", timestampMs=" + this.timestampMs + ", deliveryStatus=" + this.deliveryStatus + ')';
   }
}
