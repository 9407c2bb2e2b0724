/*
 * Packs a NotificationReceived into an Android Parcel and rebuilds it, using Parceler's
 * ParcelWrapper and IdentityCollection. writeToParcel writes an identity number followed by the
 * fields, and readFromParcel must read them back in exactly that order. The IdentityCollection
 * maps each object already written or read to its number, so an object met twice within one parcel
 * is written once and then referenced by number, and reads return the same instance.
 */
package com.lorvetro.app.database.dao;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationReceived$$Parcelable implements Parcelable, ParcelWrapper<NotificationReceived> {

  private NotificationReceived received;

  public NotificationReceived$$Parcelable(NotificationReceived received2) {
    received = received2;
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<NotificationReceived$$Parcelable> CREATOR = new Parcelable.Creator<NotificationReceived$$Parcelable>() {
    @Override
    public NotificationReceived$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per top-level read, so numbers only refer to objects within
      // this parcel.
      return new NotificationReceived$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
    }

    @Override
    public NotificationReceived$$Parcelable[] newArray(int size) {
      return new NotificationReceived$$Parcelable[size];
    }
  };

  public static NotificationReceived readFromParcel(Parcel parcel, IdentityCollection identitymap) {
    int id = parcel.readInt();
    // A number already present means the object was read earlier; if it is only reserved, its
    // construction is still in progress and no finished instance exists to return.
    if (identitymap.containsKey(id)) {
      if (identitymap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationReceived) identitymap.get(id);
    }
    // The reservation is taken before the fields are read, so a reference met during reading sees
    // the object as under construction.
    int reservation = identitymap.reserve();
    // Each boxed field is preceded by a flag, -1 for null and 1 before the value, so a null id
    // reads back as null and id 42 reads back as the long 42.
    Long id2 = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
    String content = parcel.readString();
    Long receivedTime = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
    Boolean clicked = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    String title = parcel.readString();
    String body = parcel.readString();
    Boolean visible = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    // Written the other way round from its neighbours but equivalent, since writeToParcel only
    // writes -1 or 1 as the flag.
    Integer type = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
    String imageUrl = parcel.readString();
    String linkUrl = parcel.readString();
    String packageName = parcel.readString();
    String channel = parcel.readString();
    NotificationReceived received = new NotificationReceived(id2, content, receivedTime, clicked, title, body,
        visible, type, imageUrl, linkUrl, packageName, channel);
    // Stored under both the reservation and the number from the parcel, so later references by
    // that number resolve to this instance.
    identitymap.put(reservation, received);
    identitymap.put(id, received);
    return received;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeToParcel(received, parcel, flags, new IdentityCollection());
  }

  public static void writeToParcel(NotificationReceived received, Parcel parcel, int i, IdentityCollection identitymap) {
    // getKey gives -1 for an object not yet written with this collection; otherwise only its
    // number is written, and the reader resolves it from its own map.
    int id = identitymap.getKey(received);
    if (id != -1) {
      parcel.writeInt(id);
      return;
    }

    id = identitymap.put(received);
    parcel.writeInt(id);

    if (received.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(received.getId());
    }

    parcel.writeString(received.getContent());

    if (received.getReceivedTime() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(received.getReceivedTime());
    }
    if (received.getClicked() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(received.getClicked() ? 1 : 0);
    }
    parcel.writeString(received.getTitle());
    parcel.writeString(received.getBody());

    if (received.getVisible() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(received.getVisible() ? 1 : 0);
    }
    if (received.getType() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(received.getType());
    }
    parcel.writeString(received.getImageUrl());
    parcel.writeString(received.getLinkUrl());
    parcel.writeString(received.getPackageName());
    parcel.writeString(received.getChannel());
  }

  @Override
  public NotificationReceived getParcel() {
    return received;
  }

}
