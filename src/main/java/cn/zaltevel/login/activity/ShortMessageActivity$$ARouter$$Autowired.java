/*
 * Copies the launching Intent's string extras "countryCode", "phoneNo", "pwd" and "from" into the
 * same-named fields of the ShortMessageActivity passed to inject. The SerializationService is
 * looked up through ARouter on each call before the fields are set.
 */
package cn.zaltevel.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortMessageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires the injected object to be a ShortMessageActivity.
        ShortMessageActivity substitute = (ShortMessageActivity) object;
        substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
        substitute.phoneNo = substitute.getIntent().getStringExtra("phoneNo");
        substitute.pwd = substitute.getIntent().getStringExtra("pwd");
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
