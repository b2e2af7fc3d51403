/*
 * Declares a Binder interface, since it extends IInterface. Every method declares RemoteException,
 * so each call can fail across a process boundary and callers must catch that checked exception.
 * The methods take or return floats, strings, booleans, LatLng positions and a
 * com.google.android.gms.a.j object.
 */
package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface p extends IInterface {
    void a() throws RemoteException;

    void a(float value) throws RemoteException;

    void a(float x, float y) throws RemoteException;

    void a(com.google.android.gms.a.j object) throws RemoteException;

    void a(LatLng position) throws RemoteException;

    void a(String text) throws RemoteException;

    void a(boolean enabled) throws RemoteException;

    /**
     * Takes another instance of this same interface and answers with a boolean.
     */
    boolean a(p other) throws RemoteException;

    String b() throws RemoteException;

    void b(float value) throws RemoteException;

    void b(float x, float y) throws RemoteException;

    void b(String text) throws RemoteException;

    void b(boolean enabled) throws RemoteException;

    LatLng c() throws RemoteException;

    void c(float value) throws RemoteException;

    void c(boolean enabled) throws RemoteException;

    String d() throws RemoteException;

    String e() throws RemoteException;

    boolean f() throws RemoteException;

    void g() throws RemoteException;

    void h() throws RemoteException;

    boolean i() throws RemoteException;

    boolean j() throws RemoteException;

    int k() throws RemoteException;

    boolean l() throws RemoteException;

    float m() throws RemoteException;

    float n() throws RemoteException;

    float o() throws RemoteException;
}
