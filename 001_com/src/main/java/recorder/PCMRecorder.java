package recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.zennerix.framework.utils.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Records the microphone as raw PCM (16 kHz, mono, 16 bit) into a file of the cache directory. */
public class PCMRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static final PCMRecorder instance = new PCMRecorder();
    private volatile boolean recording;
    private File audioFile;
    private long startTime, audioTime;

    public static PCMRecorder getInstance() {
        return instance;
    }

    public boolean isRecording() {
        return recording;
    }

    public void start() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioFile = new File(ContextHolder.getContext().getCacheDir(), System.currentTimeMillis() + ".pcm");
        recording = true;
        startTime = System.currentTimeMillis();
        record.startRecording();
        new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try (FileOutputStream out = new FileOutputStream(audioFile)) {
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                recording = false;
            } finally {
                record.stop();
                record.release();
            }
        }).start();
    }

    public void stop() {
        recording = false;
        audioTime = (System.currentTimeMillis() - startTime) / 1000;
    }

    public File getAudioFile() {
        return audioFile;
    }

    public String getAudioName() {
        return audioFile.getName();
    }

    /** Length of the last recording in seconds. */
    public long getAudioTime() {
        return audioTime;
    }
}
