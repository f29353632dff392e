/*
 * Connects a Flutter method channel named "audio_play_plugin" to one MediaPlayer that the plugin
 * creates when it is attached. A Dart call to initPlugin must load and prepare a file before play
 * has anything to start. Play, pause and stop drive that player, and the plugin keeps its own
 * paused flag for isPaused. Stop prepares the remembered path again so that a later play begins
 * from the start.
 */
package audioplay

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File

class AudioPlayPlugin : FlutterPlugin, MethodCallHandler {
    
    private lateinit var channel: MethodChannel
    private lateinit var context: Context
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Only play, pause and stop change this flag, and isPaused reports it without asking the
     * player.
     */
    private var paused: Boolean = false
    /**
     * Stays null until initPlugin prepares a file, so until then resetPlayer leaves the player
     * with no source.
     */
    private var sourcePath: String? = null

    fun fileExists(filePath: String?): Boolean {
        // A null path counts as a missing file instead of throwing.
        return if (filePath == null) {
            false
        } else File(filePath).exists()
    }

    // Stops playback and prepares the remembered source again, so it can be played from the start.
    fun resetPlayer(){
        mediaPlayer.stop()
        mediaPlayer.reset()
        if (sourcePath != null){
            mediaPlayer.setDataSource(sourcePath)
            mediaPlayer.prepare()
        }
    }

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "audio_play_plugin")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
        mediaPlayer = MediaPlayer()
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        when (call.method) {
            "initPlugin" -> {
                val filePath = call.argument<String>("filePath")
                if (fileExists(filePath)) {
                    // Resetting first lets a new file replace one that was loaded before.
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(filePath)
                    mediaPlayer.prepare()
                    // The path is stored only after prepare returns.
                    sourcePath = filePath
                    result.success(true)
                } else {
                    // A missing file gives false, not an error, and the player keeps its earlier
                    // source.
                    result.success(false)
                }
            }

            "play" -> {
                mediaPlayer.start()
                paused = false
                result.success(true)
            }

            "pause" -> {
              mediaPlayer.pause()
              paused = true
              result.success(true)
            }

            "stop" -> {
                resetPlayer()
                // Stopping also clears the paused state.
                paused = false
                result.success(true)
            }

            "isPaused" -> result.success(paused)

            "isPlaying" -> result.success(mediaPlayer.isPlaying)

            else -> result.notImplemented()
        }
    }
}
