// Stands in for the Firebase Realtime Database client; works in-process on a JSON tree.
package com.google.firebase.database;

public class DatabaseError {
}
