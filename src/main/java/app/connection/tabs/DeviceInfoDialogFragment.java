package app.connection.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.M1_2;
import com.obdevia.wifianalyzer.R;

import java.util.HashSet;

/**
 * Dialog that looks up device info through a request queue it creates itself; the 127462 and 65
 * bases are kept as fields.
 */
public final class DeviceInfoDialogFragment extends t1.f_2 {
    public A0.m_2 requestQueue;
    public final int flagBase;
    public final int asciiBase;

    public DeviceInfoDialogFragment() {
        this.flagBase = 127462;
        this.asciiBase = 65;
    }

    @Override
    public final void S() {
        A0.m_2 requestQueue = this.requestQueue;

        // Cancel the pending device info requests before dismissing.
        if (requestQueue != null) {
            synchronized (requestQueue.b) {
                for (B0.f_2 request : (HashSet<B0.f_2>) requestQueue.b) {
                    if (request.z == "DeviceInfoRequestIP") {
                        synchronized (request.q) {
                            request.v = true;
                            request.r = null;
                        }
                        synchronized (request.B) {
                            request.C = null;
                        }
                    }
                }
            }
        }

        super.S();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup parent) {
        g3.g.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_device_info_dialog, parent, false);
        g3.g.d(view, "inflate(...)");
        TextView textIpAddress = (TextView) view.findViewById(R.id.ip_address);
        TextView textMacAddress = (TextView) view.findViewById(R.id.mac_address);
        TextView textVendor = (TextView) view.findViewById(R.id.vendor);
        TextView textGatewayAddress = (TextView) view.findViewById(R.id.gateway_address);
        ProgressBar indicator = (ProgressBar) view.findViewById(R.id.progress);
        indicator.setVisibility(View.VISIBLE);
        Context context = this.i();
        M1_2 cache = new M1_2(new M1.e_2(1));
        Context applicationContext = context.getApplicationContext();
        M1_2 network = new M1_2(4, applicationContext);
        A0.m_2 requestQueue = new A0.m_2(new B0.d(network), cache);
        // Stop any running dispatchers, then start fresh ones.
        A0.c_2 cacheDispatcher = requestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.b();
        }
        int index = 0;
        for (A0.i_2 dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.r = true;
                dispatcher.interrupt();
            }
        }
        (requestQueue.i = new A0.c_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)).start();
        for (; index < requestQueue.h.length; index++) {
            A0.i_2 networkDispatcher = new A0.i_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[index] = networkDispatcher;
            networkDispatcher.start();
        }
        this.requestQueue = requestQueue;
        B0.f_2 request = new B0.f_2(
                new DeviceViewHolder(
                        textIpAddress,
                        textMacAddress,
                        textGatewayAddress,
                        this,
                        textVendor,
                        indicator
                ),
                new A2.g(16)
        );
        // 6000 sets the request's retry policy timeout, which the name suggests is in
        // milliseconds.
        request.x = new A0.e_2(6000);
        request.z = "DeviceInfoRequestIP";
        // Add the request to the queue.
        A0.m_2 queue = this.requestQueue;
        if (queue != null) {
            // The request is added to the tracked set first so S() can find and cancel it, then
            // numbered and routed to the cache queue or network queue depending on u.
            request.t = queue;
            synchronized (queue.b) {
                queue.b.add(request);
            }
            request.s = queue.a.incrementAndGet();
            request.a("add-to-queue");
            queue.a();
            if (!request.u) {
                queue.d.add(request);
            } else {
                queue.c.add(request);
            }
        }

        return view;
    }
}
