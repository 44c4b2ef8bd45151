/*
 * Base Android view model that turns network responses into Resource states and feeds UI-facing
 * streams: messageChannel carries error text, uploadChannel carries a loading label (null hides
 * it), and progressState carries countdown ticks. transformResource wraps an ApiResponse flow into
 * LoadingState, SuccessState, EndState and, on failure, ErrorState. handleResourceData and
 * launchFlow collect such a flow in viewModelScope and pass each state to callbacks.
 * compressAndUploadPicture copies picked images to cache files, compresses them with Luban,
 * uploads each one through the user-center model and deletes the copies.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.mine.UploadEntity
import com.weltevik.lighthouse.hd.R
import app.event.UiEvent
import app.remote.resource.Resource
import app.remote.resource.ResourceException
import app.usercenter.UserCenterModel
import app.startup.Picture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList
import org.json.JSONException
import top.zibin.luban.Luban
import java.io.File
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.text.ParseException

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the Application is looked up once and then reused by every getAppContext call.
     */
    private val appLazy = lazy { getApplication<Application>() }

    fun getAppContext(): Application = appLazy.value

    /**
     * No replay and no buffer, so a message emitted while nothing collects is dropped and emit
     * suspends until active collectors take it.
     */
    val messageChannel = MutableSharedFlow<String?>()

    private var uploadJob: Job? = null

    val uploadChannel = MutableSharedFlow<String?>()

    private val eventChannel = MutableSharedFlow<UiEvent>()
    /**
     * Returns the same mutable instance as eventChannel, while eventFlow below is a read-only view
     * of it.
     */
    val resourceChannel get() = eventChannel
    /**
     * Stays null until a countdown starts.
     */
    val progressState = MutableStateFlow<Int?>(null)

    val messageFlow: SharedFlow<String?> = messageChannel.asSharedFlow()

    /**
     * The same mutable object as uploadChannel, not a read-only view.
     */
    val uploadFlow: MutableSharedFlow<String?> = uploadChannel

    val progressFlow: StateFlow<Int?> = progressState.asStateFlow()

    val eventFlow: SharedFlow<UiEvent> = eventChannel.asSharedFlow()

    /**
     * 倒计时, 从duration递减到0
     */
    fun startCountdown(duration: Int = 60) {
        // A duration of zero or less does nothing and leaves any running countdown untouched.
        if (duration > 0) {
            // Cancels the earlier countdown so that only one job writes progressState.
            uploadJob?.cancel()
            // For duration 3 the values 3, 2, 1 and 0 are written one second apart, and the job
            // ends about a second after 0.
            uploadJob = (duration downTo 0).asFlow()
                .onEach {
                    progressState.value = it
                    delay(1000)
                }
                .flowOn(Dispatchers.Default)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns at once, because collection runs in viewModelScope. A loadingText of 0 means no
     * loading label is shown.
     */
    fun <T> Flow<Resource<T>>.handleResourceData(
        loadingText: Int = 0,
        onStart: suspend () -> Unit = {},
        onCompletion: suspend () -> Unit = {},
        onError: suspend (Resource.ErrorState<T>) -> Unit = { messageChannel.emit(it.key) },
        onSuccess: suspend (T?) -> Unit
    ) {
        onEach { resource ->
            when (resource) {
                is Resource.LoadingState -> {
                    if (loadingText != 0) {
                        uploadChannel.emit(getAppContext().getString(loadingText))
                    }
                }
                is Resource.EndState -> {
                    if (loadingText != 0) {
                        // Because EndState comes before ErrorState, onCompletion runs before onError.
                        uploadChannel.emit(null)
                    }
                    // Runs on every EndState, whether or not a label was shown.
                    onCompletion()
                }
                is Resource.ErrorState -> onError(resource)
                is Resource.SuccessState -> onSuccess(resource.data)
            }
        }.onStart {
            onStart()
        }.launchIn(viewModelScope)
    }

    @OptIn(FlowPreview::class)
    suspend fun compressAndUploadPicture(
        userCenterModel: UserCenterModel, userId: String, pictures: List<Picture>
    ): List<UploadEntity>? {

        // The label stays visible until a catch or onCompletion below emits null.
        uploadChannel.emit(
            getAppContext().getString(R.string.compress_picture)
        )

        /**
         * 将uri转换为file
         */
        var copyFailed = false
        // Pictures are copied one at a time, and the extension is the last dot-separated part of
        // the name, for example "a.b.jpg" gives "jpg".
        val files: List<File> = pictures.asFlow().map { picture ->

            val ext = picture.name.split(".").let { exts ->
                exts[exts.size - 1]
            }
            val name = System.currentTimeMillis().toString()
            // 获取文件File文件, 这里需要把上面获得的uri复制给file
            val tempFile = File.createTempFile(name, ".$ext", getAppContext().cacheDir)

            // If no stream opens, the temp file stays empty but is still returned in the list.
            getAppContext().contentResolver.openInputStream(picture.fileUri)?.use { inputStream ->
                tempFile.writeBytes(inputStream.readBytes())
            }
            tempFile

        }.catch {
            // The first failed copy ends the flow, and files copied before it stay in the list so
            // they can be deleted below.
            copyFailed = true
            messageChannel.emit(getAppContext().getString(R.string.compress_error))
            uploadChannel.emit(null)
        }.flowOn(Dispatchers.IO).toList()

        // Returns null when no file was copied, either because the list was empty or any
        // copy failed.
        if (files.isEmpty() || copyFailed) {
            // Removes any partial copies before null is returned.
            files.forEach { it.delete() }
            return null
        }

        var uploadFailed = false
        val uploaded = flow {
            // Luban compresses all files in one blocking call on IO. Files smaller than the
            // ignoreBy threshold of 200 KB are passed through as they are.
            emit(Luban.with(getAppContext()).ignoreBy(200).load(files).get())
        }.catch {
            // After a compression error this stream ends empty, so nothing is uploaded and an
            // empty list is returned rather than null.
            messageChannel.emit(getAppContext().getString(R.string.compress_error))
        }.flowOn(Dispatchers.IO)
            .flatMapMerge { it.asFlow() }
            .flatMapMerge { file ->
                userCenterModel.upload(file, userId).map { it.data ?: UploadEntity() }
            }
            .catch {
                // The first upload error cancels the other uploads and makes the method return
                // null.
                uploadFailed = true
                messageChannel.emit(getAppContext().getString(R.string.upload_picture_error))
            }
            .onStart {
                uploadChannel.emit(getAppContext().getString(R.string.upload_picture_and_wait))
            }
            .onCompletion {
                /**
                 * 上传结束后删除临时文件
                 */
                files.forEach {
                    // The temp copies are deleted whether the uploads succeeded or failed.
                    it.delete()
                }
                uploadChannel.emit(null)
            }
            .toList()
        return if (uploadFailed) null else uploaded
    }

    /**
     * Each ApiResponse becomes a SuccessState that keeps its code, msg and data.
     */
    fun <T> Flow<ApiResponse<T>>.transformResource(): Flow<Resource<T>> = flow {
        this@transformResource
            .onStart {
                this@flow.emit(Resource.LoadingState())
            }
            .onCompletion {
                // Upstream errors pass through onCompletion before catch, so EndState is emitted
                // before ErrorState. The order is LoadingState, SuccessState items, EndState, then
                // ErrorState on failure.
                this@flow.emit(Resource.EndState())
            }
            .catch { throwable ->
                val context = getAppContext()
                // 将异常转换为提示文字
                val message = when (throwable) {
                    is ConnectException, is UnknownHostException ->
                        context.getString(R.string.exception_net)
                    is InterruptedIOException, is SocketException ->
                        context.getString(R.string.exception_timeout)
                    is JsonParseException, is ParseException, is JSONException ->
                        context.getString(R.string.exception_parse)
                    is ResourceException -> throwable.message
                    else -> throwable.message
                }
                // For ResourceException and any other exception the message may be null.
                this@flow.emit(Resource.ErrorState(message))
            }
            .collect {
                this@flow.emit(Resource.SuccessState(it.code, it.msg, it.data))
            }
    }


    /**
     * Works like handleResourceData, but hands the whole SuccessState to onSuccess so callers can
     * read code and msg as well as data, and onSuccess is optional.
     */
    fun <T> launchFlow(
        flow: Flow<Resource<T>>,
        loadingText: Int = 0,
        onStart: suspend () -> Unit = {},
        onCompletion: suspend () -> Unit = {},
        onError: suspend (Resource.ErrorState<T>) -> Unit = { messageChannel.emit(it.key) },
        onSuccess: suspend (Resource.SuccessState<T>) -> Unit = {}
    ) {
        flow.onEach { resource ->
            when (resource) {
                is Resource.LoadingState -> if (loadingText != 0) uploadChannel.emit(getAppContext().getString(loadingText))
                is Resource.EndState -> { if (loadingText != 0) uploadChannel.emit(null); onCompletion() }
                is Resource.ErrorState -> onError(resource)
                is Resource.SuccessState -> onSuccess(resource)
            }
        }.onStart { onStart() }.launchIn(viewModelScope)
    }
}
