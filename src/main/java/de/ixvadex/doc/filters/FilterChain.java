/*
 * Holds one instance of each adjustment filter in a fixed order and renders them onto a cached
 * image in four stages: one combined affine transform, the chain of pixel transformers, one merged
 * convolution kernel and finally the post processors. A second constructor reads saved filter
 * settings from an XML node and copies each onto the matching member through linkFilter.
 * linkFilter never adds or removes members. The merged kernel lives in a field between collecting
 * and convolving inside apply and is cleared once used.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.DocConfig;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.pixel.PixelTransformer;
import de.ixvadex.cache.pixel.TransformChain;
import de.ixvadex.shapes.fill.paint.PathXml;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class FilterChain {
        /**
         * Index 0 holds the vertical mirror and index 1 the horizontal one; linkFilter relies on
         * these positions.
         */
        private final List filters = new ArrayList();
        /**
         * Kernel merged from the filters' kernels during apply. The convolution step consumes it
         * and sets it back to null.
         */
        private Kernel pendingKernel = null;

        /**
         * The order of these calls is the order in which apply collects transforms, pixel
         * transformers and post processors within each stage.
         */
        public FilterChain(PictureContent page) {
            this.addFilter(new MirrorFilter(false));
            this.addFilter(new MirrorFilter(true));
            this.addFilter(new RedEyeFilter(page));
            this.addFilter(new ContrastFilter());
            this.addFilter(new BrightnessFilter());
            this.addFilter(new GammaFilter());
            this.addFilter(new ToneFilter());
            this.addFilter(new SaturationFilter());
            this.addFilter(new TemperatureFilter());
            this.addFilter(new SharpenFilter());
            this.addFilter(new GrayscaleFilter());
        }

        /**
         * Starts from the default chain, then overwrites settings from each f child. The attribute
         * i gives the type id, v the value, e the enabled flag and ho the mirror axis; gp children
         * give the mask path of masked filters.
         */
        public FilterChain(Node node, PictureContent page) {
            this(page);
            NodeList childNodes = node.getChildNodes();
            if(childNodes != null) {
                int count = childNodes.getLength();

                for(int i = 0; i < count; ++i) {
                    Node filterNode = childNodes.item(i);
                    // Other child nodes, such as text between elements, are skipped.
                    if("f".equals(filterNode.getNodeName())) {
                        Filters logTarget = Filter.logTarget;
                        NamedNodeMap attributes = filterNode.getAttributes();
                        // Each f element needs i, v and e attributes, because getNamedItem returns
                        // null for a missing one and the read then fails. A non-numeric i throws
                        // NumberFormatException.
                        int typeId = Integer.parseInt(attributes.getNamedItem("i").getNodeValue());
                        Filter filter = null;
                        // Maps type ids to classes. Id 99 builds a RedEyeFilter, which matches the
                        // id that MaskedFilter forces.
                        switch (typeId) {
                            case 0:
                                filter = new BrightnessFilter();
                                break;
                            case 1:
                                filter = new ContrastFilter();
                                break;
                            case 2:
                                filter = new SaturationFilter();
                                break;
                            case 3:
                                filter = new ToneFilter();
                                break;
                            case 4:
                                filter = new GrayscaleFilter();
                                break;
                            case 5:
                                filter = new TemperatureFilter();
                                break;
                            case 6:
                                filter = new SharpenFilter();
                                break;
                            case 7:
                                filter = new MirrorFilter(Boolean.parseBoolean(attributes.getNamedItem("ho").getNodeValue()));
                                break;
                            case 8:
                                filter = new GammaFilter();
                                break;
                            case 99:
                                filter = new RedEyeFilter(page);
                                break;
                            default:
                                break;
                        }
                        // An unknown id is only logged; linkFilter below ignores the null.
                        if(filter == null) {
                            DebugLog.log("f null " + filterNode.getNodeName() + " " + typeId, 0, logTarget);
                        } else {
                            // setCurrentValue signals a refusal only through its return value,
                            // which is ignored here. An out-of-range value therefore leaves the
                            // filter at its default.
                            filter.setCurrentValue(Integer.parseInt(attributes.getNamedItem("v").getNodeValue()));
                            filter.setEnabled(Boolean.parseBoolean(attributes.getNamedItem("e").getNodeValue()));
                            // Only masked filters read gp children. When several are present, the
                            // last one read decides the mask.
                            if(MaskedFilter.class.isInstance(filter)) {
                                MaskedFilter maskedFilter = (MaskedFilter)filter;
                                NodeList filterChildren = filterNode.getChildNodes();
                                int childCount = filterChildren.getLength();
                                for(int j = 0; j < childCount; ++j) {
                                    Node childNode = filterChildren.item(j);
                                    if("gp".equals(childNode.getNodeName())) {
                                        maskedFilter.setMaskSource(PathXml.parsePath(childNode));
                                    }
                                }
                            }
                        }
                        // The parsed filter only carries settings. They are copied onto the
                        // chain's own filter of the same kind, and the parsed object is then
                        // discarded.
                        this.linkFilter(filter);
                    }
                }
            }

        }

        /**
         * Copies a filter's settings onto the chain member it corresponds to. Mirrors are matched
         * by axis; every other filter goes to the first member with the same type id.
         */
        public final void linkFilter(Filter filter) {
            if(filter != null) {
                if(MirrorFilter.class.isInstance(filter)) {
                    MirrorFilter mirror = (MirrorFilter)filter;
                    // Horizontal goes to index 1 and vertical to index 0, following the
                    // constructor's order.
                    Filter target = mirror.isHorizontal()?(Filter)this.filters.get(1):(Filter)this.filters.get(0);
                    filter.copySettingsTo(target);
                } else {
                    int typeId = filter.getTypeId();
                    Iterator iterator = this.filters.iterator();

                    Filter target;
                    do {
                        if(!iterator.hasNext()) {
                            // When no member has this type id, copySettingsTo receives null and
                            // throws IllegalArgumentException.
                            target = null;
                            break;
                        }

                        Filter candidate = (Filter)iterator.next();
                        if(candidate.getTypeId() == typeId) {
                            target = candidate;
                            break;
                        }
                    } while(true);

                    filter.copySettingsTo(target);
                }

            }
        }

        private void addFilter(Filter filter) {
            this.filters.add(filter);
        }

        /**
         * Returns the input image itself when no filter is active. Otherwise it builds a new image
         * through the four stages in a fixed stage order, with list order deciding only the order
         * within a stage.
         */
        public final CachedImage apply(CachedImage image) {
            Iterator iterator = this.filters.iterator();

            boolean anyActive;
            // Scans for the first active filter and stops there.
            while(true) {
                if(!iterator.hasNext()) {
                    anyActive = false;
                    break;
                }

                Filter filter = (Filter)iterator.next();
                if(filter.isActive()) {
                    anyActive = true;
                    break;
                }
            }

            if(!anyActive) {
                return image;
            } else {
                ArrayList pixelTransformers = new ArrayList();
                ArrayList postProcessors = new ArrayList();
                int width = image.getWidth();
                int height = image.getHeight();
                AffineTransform transform = null;
                Iterator filterIterator = this.filters.iterator();

                while(filterIterator.hasNext()) {
                    Filter filter = (Filter)filterIterator.next();
                    // A filter may contribute to several stages at once. Each getter returns null
                    // for a stage the filter has nothing for.
                    PixelTransformer pixelTransformer = filter.getPixelTransformer();
                    if(pixelTransformer != null) {
                        pixelTransformers.add(pixelTransformer);
                    }

                    Kernel kernel = filter.getKernel();
                    if(kernel != null) {
                        this.mergeKernel(kernel);
                    }

                    AffineTransform filterTransform = filter.getTransform(width, height);
                    if(filterTransform != null) {
                        // The first transform object is kept, and later ones are concatenated onto
                        // it in list order, so a later transform acts on points first. With both
                        // mirrors on for a 100x50 image, (10, 20) becomes (90, 20) through the
                        // horizontal flip and then (90, 30) through the vertical one, a half turn.
                        if(transform == null) {
                            transform = filterTransform;
                        } else {
                            transform.concatenate(filterTransform);
                        }
                    }

                    ImageTransform postProcessor = filter.getPostProcessor();
                    if(postProcessor != null) {
                        postProcessors.add(postProcessor);
                    }
                }

                if(transform != null) {
                    // 2 is AffineTransformOp.TYPE_BILINEAR. With a null destination the op creates
                    // a new image, which is then wrapped in a CachedImage keeping the source's
                    // scale.
                    AffineTransformOp transformOp = new AffineTransformOp(transform, 2);
                    BufferedImage transformed = transformOp.filter(image.getImage(), null);
                    image = new CachedImage(image.getScale(), transformed, image);
                }

                int transformerCount = pixelTransformers.size();
                PixelTransformer[] transformers = new PixelTransformer[transformerCount];

                for(int i = 0; i < transformerCount; ++i) {
                    // Each transformer is copied, so the chain works on its own instances rather
                    // than on the ones the filters handed out.
                    transformers[i] = ((PixelTransformer)pixelTransformers.get(i)).copy();
                }

                TransformChain chain = new TransformChain();
                chain.setTransformers(transformers);
                CachedImage result;
                if(DocConfig.isNewPipeline()) {
                    result = chain.render(image);
                } else {
                    result = chain.renderCopy(image);
                }

                if(this.pendingKernel != null) {
                    // 1 is ConvolveOp.EDGE_NO_OP, so border pixels that the kernel cannot fully
                    // cover are copied unchanged.
                    ConvolveOp convolveOp = new ConvolveOp(this.pendingKernel, 1, null);
                    BufferedImage convolved = convolveOp.filter(result.getImage(), null);
                    result = new CachedImage(result.getScale(), convolved, result);
                    // Cleared so that the next apply starts collecting kernels afresh instead of
                    // multiplying into this one.
                    this.pendingKernel = null;
                }

                int postProcessorCount = postProcessors.size();

                // Post processors run last, in chain order, each one on the previous result.
                for(int i = 0; i < postProcessorCount; ++i) {
                    ImageTransform postProcessor = (ImageTransform)postProcessors.get(i);
                    result = postProcessor.transform(result);
                }

                return result;
            }
        }

        /**
         * Merges a kernel into pendingKernel by multiplying entry by entry, but only when width,
         * height and data length all match. Otherwise the new kernel is dropped and the pending
         * one kept. For example, two 3x3 kernels with a centre of 5 give a merged centre of 25.
         */
        private void mergeKernel(Kernel kernel) {
            if(this.pendingKernel == null) {
                this.pendingKernel = kernel;
            } else if(this.pendingKernel.getWidth() != kernel.getWidth()) {
                ;
            } else if(this.pendingKernel.getHeight() != kernel.getHeight()) {
                ;
            } else {
                // getKernelData(null) allocates a new array, so multiplying into it leaves the
                // pending Kernel object untouched until it is replaced.
                float[] pendingData = this.pendingKernel.getKernelData((float[])null);
                float[] kernelData = kernel.getKernelData((float[])null);
                if(pendingData.length != kernelData.length) {
                    ;
                } else {
                    for(int i = 0; i < pendingData.length; ++i) {
                        pendingData[i] *= kernelData[i];
                    }

                    this.pendingKernel = new Kernel(this.pendingKernel.getWidth(), this.pendingKernel.getHeight(), pendingData);
                }
            }
        }

        /**
         * Returns the chain's own list rather than a copy, so changes made through it change the
         * chain.
         */
        public final Collection<Filter> getFilters() {
            return this.filters;
        }
    }
