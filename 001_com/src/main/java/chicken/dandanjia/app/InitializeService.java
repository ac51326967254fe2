package chicken.dandanjia.app;

import android.content.Context;
import android.content.Intent;

import chicken.dandanjia.service.X5InitService;

/**
 * Starts the initialisation that runs off the main thread once the application is set up: the X5 web core.
 */
public class InitializeService {
    public static void start(Context context) {
        context.startService(new Intent(context, X5InitService.class));
    }
}
