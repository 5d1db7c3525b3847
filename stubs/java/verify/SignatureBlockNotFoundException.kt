// Replacement written for this project: thrown when an APK has no valid APK Signing Block.
package verify

class SignatureBlockNotFoundException(message: String) : Exception(message)
