/*
 * Reads and writes images in the device's shared MediaStore collection. queryImages pages through
 * JPEG and PNG images, newest by DATE_TAKEN first, and turns each cursor row into a Picture with a
 * content URI built from its _ID. The query is shaped differently by API level: Android O and
 * later pass a Bundle of query arguments, and only R and later get real limit and offset keys.
 * saveBitmap creates a new image row and streams the bitmap into it as JPEG.
 */
package app.startup

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf

object MediaStoreHelper {

    /**
     * The column order here does not matter to reading, because each column is looked up by name
     * below.
     */
    @JvmField
    val PROJECTION = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_TAKEN
    )

    /**
     * Exactly three entries, matching the three ? placeholders in the selection; adding a type
     * means adding a placeholder too.
     */
    @JvmField
    val MIME_TYPES = arrayOf(
        "image/jpg",
        "image/png",
        "image/jpeg"
    )

    @JvmField
    val EXTERNAL_URI: Uri =
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * Returns one page of images: offset 20 with limit 20 yields rows 21 to 40 in newest-first
     * order. A null cursor or no matches gives an empty list.
     */
    fun queryImages(
        contentResolver: ContentResolver,
        offset: Int,
        limit: Int
    ): List<Picture> {

        val pictures = arrayListOf<Picture>()
        val cursor: Cursor?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val queryArgs = bundleOf(
                ContentResolver.QUERY_ARG_SQL_SELECTION to "${MediaStore.Images.Media.MIME_TYPE} in ( ? , ? , ? )",
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to MIME_TYPES
            )

            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    queryArgs.putString(
                        ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                        "${MediaStore.Images.Media.DATE_TAKEN} desc"
                    )
                    queryArgs.putInt(
                        ContentResolver.QUERY_ARG_LIMIT,
                        limit
                    )
                    queryArgs.putInt(
                        ContentResolver.QUERY_ARG_OFFSET,
                        offset
                    )
                }
                else -> {
                    // Before R there is no limit argument, so "limit … offset …" is appended to
                    // the sort-order text, which ends up after ORDER BY in the SQL.
                    queryArgs.putString(
                        ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                        "${MediaStore.Images.Media.DATE_TAKEN} desc limit $limit offset $offset"
                    )
                }
            }

            cursor = contentResolver.query(
                EXTERNAL_URI,
                PROJECTION,
                queryArgs,
                null
            )

        } else {

            cursor = contentResolver.query(
                EXTERNAL_URI,
                PROJECTION,
                "${MediaStore.Images.Media.MIME_TYPE} in ( ? , ? , ? )",
                MIME_TYPES,
                "${MediaStore.Images.Media.DATE_TAKEN} desc limit $limit offset $offset"
            )

        }

        cursor?.use {

            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val displayNameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)

            while (cursor.moveToNext()) {

                val id = cursor.getLong(idColumn)
                // Each row's URI is the collection URI with its _ID appended, which is what
                // resolvers and image loaders open.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                val size = cursor.getLong(sizeColumn)
                val displayName = cursor.getString(displayNameColumn)
                val date = cursor.getLong(dateColumn)

                val picture = Picture(
                    displayName,
                    contentUri,
                    size,
                    date
                )

                pictures.add(picture)

            }

        }

        return pictures
    }

    /**
     * Returns false when the row cannot be inserted or no output stream opens, and true once the
     * JPEG has been written. The bitmap is recycled afterwards, so callers must not use it again.
     */
    fun saveBitmap(resolver: ContentResolver, bitmap: Bitmap, name: String): Boolean {

        val values = ContentValues()

        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.WIDTH, bitmap.width)
        values.put(MediaStore.Images.Media.HEIGHT, bitmap.height)
        values.put(MediaStore.Images.Media.SIZE, bitmap.allocationByteCount)

        val image = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )

        if (image == null) {

            return false

        } else {

            val output = resolver.openOutputStream(image) ?: return false

            output.use {
                // Quality 100 gives the largest, least-compressed JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                bitmap.recycle()
            }

            return true

        }

    }

}
