/*
 * Carries the optional message argument for a navigation destination, reading it from a Bundle
 * under the key "message" and comparing by value, so two argument sets with equal messages are
 * equal.
 */
package message.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity
import java.io.Serializable

class MessageListFragmentArgs(val message: HomeMessageListEntity? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageListFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel HomeMessageListEntity with
            // this class's loader.
            bundle.classLoader = MessageListFragmentArgs::class.java.classLoader
            val message = if (bundle.containsKey("message")) {
                // A missing key yields null; a present key is cast only when the entity type is
                // Parcelable or Serializable, otherwise reading throws.
                if (Parcelable::class.java.isAssignableFrom(HomeMessageListEntity::class.java) || Serializable::class.java.isAssignableFrom(HomeMessageListEntity::class.java)) {
                    bundle.get("message") as HomeMessageListEntity?
                } else {
                    throw UnsupportedOperationException(HomeMessageListEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return MessageListFragmentArgs(message)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageListFragmentArgs) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MessageListFragmentArgs(message=" + message + ")"
    }
}
