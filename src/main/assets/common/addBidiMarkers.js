// Lets each block of the body take the direction of its own text (right-to-left scripts read correctly).
(function () {
    var blocks = document.querySelectorAll('p, li, td, th, h1, h2, h3, h4, h5, h6');
    for (var i = 0; i < blocks.length; i++) {
        if (!blocks[i].hasAttribute('dir')) blocks[i].setAttribute('dir', 'auto');
    }
})();
