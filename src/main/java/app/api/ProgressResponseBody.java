package app.api;

import bd.a0_2;
import bd.f_2;
import bd.i_2;

import jc.b0_2;
import jc.i0_2;

public class ProgressResponseBody extends i0_2 {
    private final i0_2 delegate;
    private ProgressListener listener;
    private f_2 bufferedSource;

    public ProgressResponseBody(i0_2 delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public b0_2 e() {
        return delegate.e();
    }

    @Override
    public long d() {
        return delegate.d();
    }

    @Override
    public f_2 g() {
        if (bufferedSource == null) {
            bufferedSource = bd.n_2.b(wrapSource(delegate.g()));
        }
        return bufferedSource;
    }

    private a0_2 wrapSource(a0_2 source) {
        return new i_2(source) {
            long totalBytesRead = 0;

            @Override
            public long C0(bd.d_2 sink, long byteCount) {
                long bytesRead = super.C0(sink, byteCount);
                // C0 returns -1 once the source is exhausted; that value is not added to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null)
                    listener.onProgress(totalBytesRead, delegate.d(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
