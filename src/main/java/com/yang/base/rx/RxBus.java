/*
 * Event bus built on RxJava subjects keyed by an arbitrary tag. register creates a new
 * PublishSubject under the tag and returns it, OnEvent subscribes an action on the Android main
 * thread, post pushes content to every subject under the tag, and unRegister removes one subject
 * or the whole tag. All state is the tag-to-subject-list map held by the single shared instance.
 */
package com.yang.base.rx;

import android.support.annotation.NonNull;

import com.yang.base.utils.LogUtil;
import com.yang.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 基于rx实现的事件总线，按tag注册、发送和取消事件
 */
public class RxBus {
    private final String TAG = "RxBus";
    private static RxBus instance;
    /**
     * Each tag maps to a list, so several receivers can listen on the same tag, one subject
     * apiece.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<Object, List<Subject>>();

    private RxBus() {
    }

    public static synchronized RxBus getInstance() {
        if (null == instance) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * 注册事件源
     *
     * @param tag
     * @param <T>
     * @return
     */
    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<Subject>();
            subjectMapper.put(tag, subjectList);
        }
        // A PublishSubject only delivers events posted after subscription, so earlier posts are
        // not replayed.
        Subject<T, T> subject = PublishSubject.create();
        subjectList.add(subject);
        LogUtil.e(TAG, "注册事件源:" + tag + "　size:" + subjectList.size());
        return subject;
    }

    /**
     * 绑定事件接收处理，子线程发，ui线程接收
     *
     * @param event
     * @param action
     * @return
     */
    public RxBus OnEvent(Observable<?> event, final Action1<Object> action) {
        // Delivery moves to the main thread whatever thread called post; stream errors are only
        // printed, and the singleton is returned for chaining.
        event.observeOn(AndroidSchedulers.mainThread()).subscribe(action, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                e.printStackTrace();
            }
        });
        return getInstance();
    }

    /**
     * Drops every subject under the tag at once, unlike the two-argument form, which removes a
     * single one.
     */
    public void unRegister(@NonNull Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            subjectMapper.remove(tag);
        }
    }

    /**
     * 取消对事件源的订阅，避免内存泄漏
     *
     * @param tag
     * @param observable
     */
    public RxBus unRegister(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (observable == null) return getInstance();

        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // The observable must be the subject returned by register for this tag; anything else
            // fails the cast or matches nothing.
            subjects.remove((Subject) observable);
            // Once a tag's last subject is gone the map entry is removed, so the next register
            // starts a fresh list.
            if (StringUtil.isListEmpty(subjects)) {
                subjectMapper.remove(tag);
                LogUtil.e(TAG, "取消监听:" + tag + "　size:" + subjects.size());
            }
        }
        return getInstance();
    }

    public void post(@NonNull Object content) {
        // Uses the content's fully qualified class name as tag: posting a String reaches subjects
        // registered under "java.lang.String".
        post(content.getClass().getName(), content);
    }

    /**
     * 触发事件源，发送事件
     *
     * @param tag
     * @param content
     */
    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjects = subjectMapper.get(tag);
        // With no subjects for the tag, the event is silently dropped.
        if (!StringUtil.isListEmpty(subjects)) {
            for (Subject subject : subjects) {
                // Every subject under the tag gets the same content, in registration order.
                subject.onNext(content);
                LogUtil.e(TAG, "触发事件EventName:" + tag);
            }
        }
    }
}
