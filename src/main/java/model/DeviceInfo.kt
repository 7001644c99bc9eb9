package model

/** A host found by the device sweep; equal hosts are listed once. */
data class DeviceInfo(val ipAddress: String, val hostName: String)
