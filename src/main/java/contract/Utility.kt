package contract

/** Supertype of com.google.gson.internal.sql.d; declares nothing. */
interface Utility
