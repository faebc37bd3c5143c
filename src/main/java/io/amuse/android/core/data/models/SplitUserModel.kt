/*
 * Models one person in a split: a name, an optional rate, and an optional user id, photo, email
 * and phone. The secondary constructor maps artist-style names onto these with rate null. Equality
 * compares all seven fields, but the hash uses only id.
 */
package io.amuse.android.core.data.models

class SplitUserModel(
    id: Long = System.nanoTime(),
    val name: String,
    var rate: Double? = null,
    val userId: Long? = null,
    val photo: String? = null,
    email: String? = null,
    phone: String? = null,
) {
    /**
     * For the mappers that name the fields after the artist: artistId is the user id, imageUrl the
     * photo and phoneNumber the phone.
     */
    constructor(
        id: Long = System.nanoTime(),
        name: String,
        artistId: Long? = null,
        imageUrl: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
    ) : this(id = id, name = name, rate = null, userId = artistId, photo = imageUrl, email = email, phone = phoneNumber)

    /**
     * Unless one is passed in, id comes from System.nanoTime() when the model is made. Only code
     * in this class can change it.
     */
    var id: Long = id
        private set

    val artistId: Long? get() = userId

    var email: String? = email
        private set

    var phone: String? = phone
        private set

    /**
     * Keeps the low 32 bits of id. Equal models have equal ids, so they hash alike.
     */
    override fun hashCode() = id.toInt()

    /**
     * False for a null, zero or negative rate. For example, 0.0 gives false and 12.5 gives true.
     */
    fun hasSplits() = rate != null && rate!! > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitUserModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (rate != other.rate) return false
        if (userId != other.userId) return false
        if (photo != other.photo) return false
        if (email != other.email) return false
        if (phone != other.phone) return false

        return true
    }

    override fun toString(): String = "SplitUserModel(id=$id, name=$name, rate=$rate, userId=$userId, photo=$photo, email=$email, phone=$phone)"
}
