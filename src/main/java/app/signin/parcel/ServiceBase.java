/*
 * Abstract base that extends IGmsServiceBroker.Stub and adds no members.
 */
package app.signin.parcel;

import androidx.annotation.Keep;

@Keep
public abstract class ServiceBase extends IGmsServiceBroker.Stub {
  @Keep
  public ServiceBase() {
  }
}
