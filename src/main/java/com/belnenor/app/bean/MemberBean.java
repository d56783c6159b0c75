/*
 * Carries the checkout goods of one shop across screens through an Android Parcel: the outer bean
 * holds the shop name and its goods, each goods bean holds its text fields and spec pairs. Each
 * level writes its fields in writeToParcel and reads them back in its Parcel constructor in the
 * same order, and each nested list is written with writeTypedList and rebuilt through the
 * element's CREATOR. The public no-argument constructors leave every field null.
 */
package com.belnenor.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Goods of one shop at checkout (order.createm → data.goodsList[]); passed on to the goods list
 * screen as a parcelable list.
 */
public class MemberBean implements Parcelable {

    private String shopname;
    private List<GoodsBean> goods;

    public MemberBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, shop name first and then the goods list;
     * adding or swapping a field on one side only would misread every value after it.
     */
    protected MemberBean(Parcel in) {
        shopname = in.readString();
        // Rebuilds the list through GoodsBean.CREATOR; a null list written by writeTypedList comes
        // back as null, not empty.
        goods = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    public String getShopname() {
        return shopname;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopname);
        // Writes each goods bean through its own writeToParcel, so GoodsBean's field order stays
        // inside GoodsBean.
        dest.writeTypedList(goods);
    }

    /**
     * Android uses this to rebuild the bean from a parcel and to size arrays; a Parcelable needs
     * it as a public static final field named CREATOR.
     */
    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel in) {
            return new MemberBean(in);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };

    /**
     * One goods line of the shop, parcelled field by field, with its spec pairs nested the same
     * way.
     */
    public static class GoodsBean implements Parcelable {

        private String thumb;
        private String cateName;
        private String title;
        private String marketprice;
        private String productprice;
        private String total;
        private List<SpecsItemsBean> specsItems;

        public GoodsBean() {
        }

        /**
         * Reads six strings, then the spec list, matching the write order in writeToParcel; a
         * field added to one method must be added at the same place in the other.
         */
        protected GoodsBean(Parcel in) {
            thumb = in.readString();
            cateName = in.readString();
            title = in.readString();
            marketprice = in.readString();
            productprice = in.readString();
            total = in.readString();
            specsItems = in.createTypedArrayList(SpecsItemsBean.CREATOR);
        }

        public String getThumb() {
            return thumb;
        }

        public String getCateName() {
            return cateName;
        }

        public String getTitle() {
            return title;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getProductprice() {
            return productprice;
        }

        public String getTotal() {
            return total;
        }

        public List<SpecsItemsBean> getSpecsItems() {
            return specsItems;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thumb);
            dest.writeString(cateName);
            dest.writeString(title);
            dest.writeString(marketprice);
            dest.writeString(productprice);
            dest.writeString(total);
            dest.writeTypedList(specsItems);
        }

        public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel in) {
                return new GoodsBean(in);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };
    }

    /**
     * One name/value spec pair, the smallest parcelled level, written and read as two strings in
     * the same order.
     */
    public static class SpecsItemsBean implements Parcelable {

        private String name;
        private String value;

        public SpecsItemsBean() {
        }

        protected SpecsItemsBean(Parcel in) {
            name = in.readString();
            value = in.readString();
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(value);
        }

        public static final Creator<SpecsItemsBean> CREATOR = new Creator<SpecsItemsBean>() {
            @Override
            public SpecsItemsBean createFromParcel(Parcel in) {
                return new SpecsItemsBean(in);
            }

            @Override
            public SpecsItemsBean[] newArray(int size) {
                return new SpecsItemsBean[size];
            }
        };
    }
}
