/*
 * Shows vendor names through SpinAdapter, using each vendor's category id as the row id; a tap
 * passes the vendor at that position to VendorInterFace.click. Vendors in the same category share
 * an id, so the position, not the id, picks the vendor.
 */
package com.vallador.adapter;

import com.vallador.networkResponce.ServiceProviderDetailsResponse;

import java.util.List;
import java.util.stream.Collectors;

/** The dashboard's vendors (service providers), by name. */
public class VendorHomeAdapter extends SpinAdapter {

    public interface VendorInterFace {
        void click(ServiceProviderDetailsResponse.LocalServiceProvider vendor);
    }

    public VendorHomeAdapter(List<ServiceProviderDetailsResponse.LocalServiceProvider> vendors, VendorInterFace listener) {
        super(vendors.stream().map(ServiceProviderDetailsResponse.LocalServiceProvider::getServiceProviderName).collect(Collectors.toList()),
                vendors.stream().map(vendor -> vendor.categoryId).collect(Collectors.toList()));
        setUpInterface((title, id, position) -> listener.click(vendors.get(position)));
    }
}
