/*
 * Abstract factory that returns an implementation of a given interface type. A second overload
 * also takes an isLogin flag. Both methods declare the checked NotInterFaceException.
 */
package com.torsanor.app.renwochong.http.httpContor.base;

public abstract class HttpFactory {
    /**
     * Because this is a non-static inner class, an instance can only be created through an
     * enclosing HttpFactory, for example from inside a subclass.
     */
    public class NotInterFaceException extends Exception {
        public NotInterFaceException(String message) {
            super(message);
        }
    }

  public   abstract <T> T getHttpByMethod(final Class<T> httpInterface) throws NotInterFaceException;

   public abstract <T> T getHttpByMethod(final Class<T> httpInterface, final boolean isLogin) throws NotInterFaceException;
}
