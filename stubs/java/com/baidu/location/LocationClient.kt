// Plain stand-in for Baidu's location client (not served); the app only declares a field of it.
package com.baidu.location

class LocationClient
