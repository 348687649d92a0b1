package com.garlanix.jzgoto.phone.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import secondcar.jzg.jzglib.app.BaseApp;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void manifestCreatesAppContextWhichSetsUpTheApp() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.instance);
        assertSame(app, BaseApp.getInstance());
        assertNotNull(AppContext.getMainHandler());
        assertNotNull(AppContext.imageOptions);
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
