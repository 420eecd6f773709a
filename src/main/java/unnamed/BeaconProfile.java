/*
 * Holds an immutable snapshot of a peer's broadcast profile: fifteen constructor values plus alias
 * fields that repeat some of them under other names. The constructor stores each argument once and
 * then points every alias at the same argument. Because all fields are final, an alias can never
 * differ from its source. equals, hashCode and toString cover only the fifteen constructor values,
 * in constructor order, so the aliases never affect comparison or printing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BeaconProfile {
   public final int version;
   public final String id;
   public final int rev;
   public final String name;
   public final String emoji;
   public final String status;
   public final StatusLink link;
   public final NowPlaying nowPlaying;
   public final String accent;
   public final String device;
   public final int txPower;
   public final String publicKeyBase64;
   public final long updatedAt;
   public final String mode;
   public final boolean acceptsWaves;
   // The event processor reads id, publicKeyBase64 and acceptsWaves under these names, the mailbox id and
   // rev as handle and revision, the nearby card acceptsWaves as interactive and the radar emoji as icon.
   public final String profileId;
   public final String publicKey;
   public final boolean acceptsKnocks;
   public final String handle;
   public final int revision;
   public final boolean interactive;
   public final String icon;
   // The peer sheet reads accent, device and status as colorHex, subtitle and statusText.
   public final String colorHex;
   public final String subtitle;
   public final String statusText;

   /**
    * Stores the arguments as given, with no checks; nulls pass straight through to both the value
    * field and its aliases. Adding another alias needs a new final field and an assignment here,
    * since nothing else can set it later.
    */
   public BeaconProfile(int version, String id, int rev, String name, String emoji, String status, StatusLink link, NowPlaying nowPlaying, String accent, String device, int txPower, String publicKeyBase64, long updatedAt, String mode, boolean acceptsWaves) {
      this.version = version;
      this.id = id;
      this.rev = rev;
      this.name = name;
      this.emoji = emoji;
      this.status = status;
      this.link = link;
      this.nowPlaying = nowPlaying;
      this.accent = accent;
      this.device = device;
      this.txPower = txPower;
      this.publicKeyBase64 = publicKeyBase64;
      this.updatedAt = updatedAt;
      this.mode = mode;
      this.acceptsWaves = acceptsWaves;
      this.profileId = id;
      this.publicKey = publicKeyBase64;
      this.acceptsKnocks = acceptsWaves;
      this.handle = id;
      this.revision = rev;
      this.interactive = acceptsWaves;
      this.icon = emoji;
      this.colorHex = accent;
      this.subtitle = device;
      this.statusText = status;
   }

   public final String getPublicKeyBase64() {
      return this.publicKeyBase64;
   }

   /**
    * Reads publicKeyBase64, exactly like getPublicKeyBase64; the publicKey field holds the same
    * reference, set in the constructor.
    */
   public final String publicKey() {
      return this.publicKeyBase64;
   }

   /**
    * Compares the fifteen constructor values in declaration order and returns false at the first
    * mismatch. The aliases are skipped because they always match their sources. Nullable
    * references go through Intrinsics.areEqual, which treats two nulls as equal. name, emoji and
    * accent instead call equals on this instance's value, so a null in any of those here throws
    * NullPointerException.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BeaconProfile)) {
         return false;
      } else {
         BeaconProfile profile = (BeaconProfile)other;
         if (this.version != profile.version) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, profile.id)) {
            return false;
         } else if (this.rev != profile.rev) {
            return false;
         } else if (!this.name.equals(profile.name)) {
            return false;
         } else if (!this.emoji.equals(profile.emoji)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, profile.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, profile.link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nowPlaying, profile.nowPlaying)) {
            return false;
         } else if (!this.accent.equals(profile.accent)) {
            return false;
         } else if (!Intrinsics.areEqual(this.device, profile.device)) {
            return false;
         } else if (this.txPower != profile.txPower) {
            return false;
         } else if (!Intrinsics.areEqual(this.publicKeyBase64, profile.publicKeyBase64)) {
            return false;
         } else if (this.updatedAt != profile.updatedAt) {
            return false;
         } else if (!Intrinsics.areEqual(this.mode, profile.mode)) {
            return false;
         } else {
            return this.acceptsWaves == profile.acceptsWaves;
         }
      }
   }

   /**
    * Folds the same fifteen values as equals, in the same order, multiplying the running hash by
    * 31 between fields, so equal profiles produce equal hashes. Inline checks make a null status,
    * link, nowPlaying, device, publicKeyBase64 or mode contribute 0. For example, with a null
    * status the running value h simply becomes h * 31 before link is added.
    */
   @Override
   public final int hashCode() {
      int hash = Outlined.addStringHash(Integer.hashCode(this.version) * 31, 31, this.id);
      hash = Outlined.addStringHash(Outlined.addStringHash(Outlined.addIntHash(this.rev, hash, 31), 31, this.name), 31, this.emoji);
      String status = this.status;
      hash = (hash + (status == null ? 0 : status.hashCode())) * 31;
      StatusLink link = this.link;
      hash = (hash + (link == null ? 0 : link.hashCode())) * 31;
      NowPlaying nowPlaying = this.nowPlaying;
      hash = Outlined.addStringHash((hash + (nowPlaying == null ? 0 : nowPlaying.hashCode())) * 31, 31, this.accent);
      String device = this.device;
      hash = (hash + (device == null ? 0 : device.hashCode())) * 31;
      hash = Outlined.addIntHash(this.txPower, hash, 31);
      String publicKeyBase64 = this.publicKeyBase64;
      hash = (hash + (publicKeyBase64 == null ? 0 : publicKeyBase64.hashCode())) * 31;
      hash = Outlined.addLongHash(this.updatedAt, hash, 31);
      String mode = this.mode;
      hash = (hash + (mode == null ? 0 : mode.hashCode())) * 31;
      return Boolean.hashCode(this.acceptsWaves) + hash;
   }

   /**
    * Prints the fifteen constructor values as name=value pairs in declaration order and leaves out
    * the aliases. The two Outlined.appendFields calls supply the emoji/status and accent/device
    * pieces with their labels in between. publicKeyBase64 appears in full in the result.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BeaconProfile(version=");
      builder.append(this.version);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", rev=");
      builder.append(this.rev);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", emoji=");
      Outlined.appendFields(builder, this.emoji, ", status=", this.status, ", link=");
      builder.append(this.link);
      builder.append(", nowPlaying=");
      builder.append(this.nowPlaying);
      builder.append(", accent=");
      Outlined.appendFields(builder, this.accent, ", device=", this.device, ", txPower=");
      return builder.append(this.txPower).append(", publicKeyBase64=").append(this.publicKeyBase64).append(", updatedAt=").append(this.updatedAt)
            .append(", mode=").append(this.mode).append(", acceptsWaves=").append(this.acceptsWaves).append(")").toString();
   }
}
